package tech.solnovia.sdk

/** A failure the SDK reports to its caller. */
class XpointSdkException(message: String?) : Exception(message)

/** The server's certificate was not trusted: the request was cancelled. */
class ServerTrustException : Exception()

/** Login named a client key that the routing service does not know. */
class ClientNotFoundException(clientId: String) : Exception("Client $clientId not found")
