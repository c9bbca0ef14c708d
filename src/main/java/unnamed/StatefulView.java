package unnamed;

/**
 * 有状态视图接口，用于管理视图状态的变化。
 */
public interface StatefulView {
    /**
     * 刷新视图状态。
     */
    void refreshState();
    
    /**
     * 获取视图当前状态。
     * 
     * @return 状态数组，包含当前状态的标识符
     */
    int[] getState();
    
    /**
     * 处理状态变化。
     * 
     * @param state 新状态的标识符
     * @return 是否处理了状态变化
     */
    boolean onStateChange(int[] state);
}
