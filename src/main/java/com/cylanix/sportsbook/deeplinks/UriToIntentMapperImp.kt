package com.cylanix.sportsbook.deeplinks

class UriToIntentMapperImp : UriToIntentMapper
