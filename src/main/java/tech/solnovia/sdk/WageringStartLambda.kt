/*
 * A private callback on check results that does nothing with its argument.
 */
package tech.solnovia.sdk

private object WageringStartLambda : (CheckResult) -> Unit {
    override fun invoke(checkResult: CheckResult) {
    }

}
