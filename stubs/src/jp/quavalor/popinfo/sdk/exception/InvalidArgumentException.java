// Stand-in for jp.quavalor.popinfo.sdk.exception.InvalidArgumentException of the popinfo push SDK.
package jp.quavalor.popinfo.sdk.exception;

public class InvalidArgumentException extends Exception {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
