// Stand-in for the native recognition kit's face attributes (not served); only passed through by the selfie code.
package com.telrofen.recogkitandroid;

public class FaceAttributes {
}
