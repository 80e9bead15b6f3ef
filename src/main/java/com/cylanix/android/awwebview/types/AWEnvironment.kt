package com.cylanix.android.awwebview.types

enum class AWEnvironment { Prod, QA, Dev, Cert, DevStack, Custom }
