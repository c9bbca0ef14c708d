package unnamed;

public interface Transformer4 {
    Object apply2(Scope2 mergeScope);
}
