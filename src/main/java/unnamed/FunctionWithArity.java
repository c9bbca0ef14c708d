package unnamed;

public interface FunctionWithArity extends FunctionBase {
   /**
    * Number of arguments the function accepts.
    */
   int getArity();
}
