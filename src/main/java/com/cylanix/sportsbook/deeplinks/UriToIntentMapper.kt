package com.cylanix.sportsbook.deeplinks

interface UriToIntentMapper
