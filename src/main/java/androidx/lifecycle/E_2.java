/*
 * A MutableLiveData subclass whose short-named methods forward to LiveData's getValue, observe,
 * setValue and removeObservers.
 */
package androidx.lifecycle;

/** MutableLiveData under its renamed name; each member hands straight to the real LiveData member. */
public class E_2<T> extends MutableLiveData<T> {
    public E_2() {
        super();
    }

    public E_2(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        // Returns null until a value is set when the object is made with the no-argument
        // constructor.
        return getValue();
    }

    /** observe */
    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** setValue */
    public void j(T value) {
        // setValue throws IllegalStateException when it is called off the main thread; the same
        // holds for m.
        setValue(value);
    }

    /** removeObservers */
    public void l(LifecycleOwner owner) {
        removeObservers(owner);
    }

    public void m(T value) {
        setValue(value);
    }
}
