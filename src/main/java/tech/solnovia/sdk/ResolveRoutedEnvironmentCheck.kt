package tech.solnovia.sdk

internal object ResolveRoutedEnvironmentCheck : (Result<ResolveRoutedEnvironmentResponse>) -> Boolean {
    override fun invoke(p1: Result<ResolveRoutedEnvironmentResponse>): Boolean {
        val exception = p1.exceptionOrNull()
        // Host-related failures switch domain first.
        if (exception.isHostRelatedException()) DomainService.switch()
        // Cancellation and 404 also count as accepted results.
        return p1.isSuccess || exception.isNSURLCancellationException || exception.isNotFoundException
    }
}
