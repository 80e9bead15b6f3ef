// Stand-in for the native recognition kit (not served): thrown for input the kit cannot read.
package com.telrofen.recogkitandroid;

public class RecogKitInvalidInputException extends Exception {
    public RecogKitInvalidInputException(String message) {
        super(message);
    }
}
