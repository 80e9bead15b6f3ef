package com.cylanix.coremodules.ioc

class TypeAlreadyRegistered(type: Class<*>) :
    Exception("${type.name} is already registered on CoreIoC")
