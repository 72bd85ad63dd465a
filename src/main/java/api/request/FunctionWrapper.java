/*
 * Lets a stored function act as an app-bar navigate-up listener: onNavigateUp calls the function
 * and unboxes its Boolean result, and equals and hashCode follow the wrapped function, so two
 * wrappers around one function compare equal and hash alike.
 */
package api.request;

/** Adapts a function to the {@code s0.b_2} interface by delegating to it. */
public final class FunctionWrapper
  implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter
{
  public final x6.j_2 function;


  public FunctionWrapper(w6.a_2 functionVal) {

    this.function = (x6.j_2) functionVal;

  }


  @Override
  public final kotlin.Function<?> getFunctionDelegate() {

    return function;

  }


  @Override
  public final boolean onNavigateUp() {

    return (Boolean) ((w6.a_2) function).invoke();

  }


  @Override
  public final boolean equals(Object controlObj) {

    // Any object that implements both interfaces matches when its delegate equals this function,
    // not only another FunctionWrapper.
    return controlObj instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && controlObj instanceof kotlin.jvm.internal.FunctionAdapter

      && function.equals(((kotlin.jvm.internal.FunctionAdapter) controlObj).getFunctionDelegate());

  }


  @Override
  public final int hashCode() {

    return function.hashCode();

  }

}
