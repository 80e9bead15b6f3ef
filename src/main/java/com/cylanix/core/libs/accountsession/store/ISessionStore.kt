/*
 * Combines the read-only and deletable store contracts into one session store type.
 */
package com.cylanix.core.libs.accountsession.store

interface ISessionStore : IReadOnlySessionStore, IDeletableSessionStore
