/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.cylanix.sportsbook.debug

class ClearStorageValues
