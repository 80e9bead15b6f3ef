/*
 * Returns true when a routing result succeeded, was an NSURL cancellation, or got a 404; a
 * host-related failure first calls DomainService.switch().
 */
package tech.solnovia.sdk

internal object ResolveRoutedEnvironmentCheck : (Result<ResolveRoutedEnvironmentResponse>) -> Boolean {
    override fun invoke(result: Result<ResolveRoutedEnvironmentResponse>): Boolean {
        val exception = result.exceptionOrNull()
        if (exception.isHostRelatedException()) DomainService.switch()
        return result.isSuccess || exception.isNSURLCancellationException || exception.isNotFoundException
    }
}
