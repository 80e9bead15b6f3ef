// Stand-in for the Prove SDK (not served by any registry): describes the device for the server.
package flow;

public interface DescriptorStep extends Step<DescriptorStep.Input, DeviceDescriptor> {
    interface Input {
        HttpClient getClient();

        DeviceDescriptor getDescriptor();
    }
}
