// Stand-in for jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback of the popinfo push SDK: the
// callback an asynchronous SDK call answers through.
package jp.quavalor.popinfo.sdk.callback;

public abstract class PopinfoAsyncCallback<T> {

    public abstract void onResponse(T response);
}
