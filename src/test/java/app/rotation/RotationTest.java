package app.rotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RotationTest {

    @Test
    public void rotationFromDegreesGivesItsOrientation() {
        Rotation quarter = Rotation.fromDegrees(270);
        assertEquals(Rotation.ROTATION_270, quarter);
        assertTrue(quarter.isLandscape());
        assertFalse(quarter.isPortrait());
        assertTrue(Rotation.fromDegrees(180).isPortrait());
        // Unnormalised angles are neither.
        assertFalse(Rotation.fromDegrees(360).isPortrait() || Rotation.fromDegrees(360).isLandscape());
    }
}
