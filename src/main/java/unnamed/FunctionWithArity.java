package unnamed;


import kotlin.jvm.internal.Lambda;
public interface FunctionWithArity extends Lambda {
   /**
    * Number of arguments the function accepts.
    */
   int getArity();
}
