/*
 * Adapts a WorkflowIntentLauncher_Factory to the WorkflowLauncher.Factory interface: each
 * createLauncher call forwards the activity result registry to that factory and returns what it
 * builds.
 */
package launcher;

import androidx.activity.result.ActivityResultRegistry;

import com.ixsafen.android.sdk.InstanceFactory;
import com.ixsafen.android.sdk.workflow.internal.utils.WorkflowIntentLauncher_Factory;
import com.ixsafen.javax.inject.Provider;

public final class WorkflowLauncherFactory implements WorkflowLauncher.Factory {
    private final WorkflowIntentLauncher_Factory launcherFactory;

    WorkflowLauncherFactory(WorkflowIntentLauncher_Factory intentLauncherFactory) {
        this.launcherFactory = intentLauncherFactory;
    }

    /**
     * Each call creates a new instance before handing it to InstanceFactory.create.
     */
    public static Provider<WorkflowLauncher.Factory> provide(WorkflowIntentLauncher_Factory intentLauncherFactory) {
        return InstanceFactory.create(new WorkflowLauncherFactory(intentLauncherFactory));
    }

    @Override
    public WorkflowLauncher createLauncher(ActivityResultRegistry activityResultRegistry) {
        // Nothing is cached here; every call goes to launcherFactory.get with the given registry.
        return this.launcherFactory.get(activityResultRegistry);
    }
}
