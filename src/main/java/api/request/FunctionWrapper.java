package api.request;

/** Adapts a function to the {@code s0.b_2} interface by delegating to it. */
public final class FunctionWrapper
  implements s0.b_2, x6.f
{
  public final x6.j_2 function;


  public FunctionWrapper(w6.a_2 functionVal) {

    // The argument must also be an x6.j_2, or this cast throws ClassCastException.
    this.function = (x6.j_2) functionVal;

  }


  @Override
  public final j6.a_2 a() {

    return function;

  }


  @Override
  public final boolean b() {

    // A null result throws NullPointerException on unboxing.
    return (Boolean) ((w6.a_2) function).invoke();

  }


  @Override
  public final boolean equals(Object controlObj) {

    // Equal to any object of both interfaces wrapping an equal function; hashCode agrees.
    return controlObj instanceof s0.b_2 && controlObj instanceof x6.f

      && function.equals(((x6.f) controlObj).a());

  }


  @Override
  public final int hashCode() {

    return function.hashCode();

  }

}
