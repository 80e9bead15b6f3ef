// Stand-in for the Prove SDK (not served by any registry): one step of the authentication flow.
package flow;

import com.prove.sdk.core.a_2;

public interface Step<I, O> {
    a_2<O> execute(I input, SessionContext context);
}
