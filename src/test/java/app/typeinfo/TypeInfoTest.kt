package app.typeinfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TypeInfoTest {

    @OptIn(ExperimentalStdlibApi::class)
    @Test
    fun typeInfoKeepsTheGenericTypeAndChecksInstances() {
        val kType = typeOf<List<String>>()
        val info = typeInfo(kType.javaType, List::class, kType)

        assertEquals(List::class, info.type)
        assertEquals(typeInfo(kType.javaType, List::class, kType), info)
        assertEquals(kType, info.kotlinType)
        assertTrue(listOf("a").isInstanceOf(info.type))
        // Primitive classes map to Java primitives, which no boxed value is an instance of.
        assertFalse(1.isInstanceOf(Int::class))
    }
}
