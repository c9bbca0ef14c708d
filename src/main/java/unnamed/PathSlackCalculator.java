/*
 * Walks a graph of dependency nodes depth-first to find the smallest or largest absolute position
 * reachable from a start node. Each dependent node adds its own offset f to the reference
 * position, and nodes of the same widget run are skipped. Reaching the run's i or h end crosses to
 * the opposite end by subtracting or adding widget.j().
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

/**
 * 沿依赖节点计算链中的最小和最大绝对位置。
 *
 * <p>使用深度优先搜索遍历依赖节点。</p>
 */
public final class PathSlackCalculator {
    /** 根运行时元素 */
    public WidgetRun root;
    public ArrayList entries;

    /**
     * 从给定节点开始，计算链中最小绝对位置。
     *
     * @param node 当前处理的依赖节点
     * @param refPosition 参考位置（绝对位置）
     * @return 计算出的绝对位置
     */
    public static long minBound(DependencyNode node, long refPosition) {
        WidgetRun widget = node.d;
        ArrayList deps = node.k;
        // 屏障引用直接返回参考位置
        if (widget instanceof BarrierReference) {
            return refPosition;
        }
        int count = deps.size();
        long val = refPosition;
        for (int i = 0; i < count; i++) {
            Attachable dependency = (Attachable) deps.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode d = (DependencyNode) dependency;
                // Skipping nodes of the same run keeps the walk from bouncing between that run's
                // own ends; the crossing below handles that case once.
                if (d.d == widget) continue;
                // 在依赖中，我们选择最小值（绝对）
                val = Math.min(val, minBound(d, d.f + refPosition));
            }
        }
        DependencyNode targetLeft = widget.i;
        DependencyNode targetRight = widget.h;
        if (node == targetLeft) { // 节点为 i 端时，减去尺寸后沿 h 端继续计算
            // Example: refPosition 100 and j() of 40 give an offset of 60. With h.f of 8, the
            // direct candidate is 60 − 8 = 52, which wins unless the recursion finds something
            // smaller.
            long offset = refPosition - widget.j();
            val = Math.min(val, minBound(targetRight, offset));
            val = Math.min(val, offset - targetRight.f);
        }
        return val;
    }

    /**
     * 从给定节点开始，计算链中最大绝对位置。
     *
     * <p>与minBound方法类似，但计算是相反的，即向上寻找最大值。
     * 使用深度优先搜索算法遍历依赖图。</p>
     *
     * @param node 当前处理的依赖节点
     * @param refPosition 参考位置（绝对位置）
     * @return 计算出的绝对位置
     */
    public static long maxBound(DependencyNode node, long refPosition) {
        WidgetRun widget = node.d;
        ArrayList deps = node.k;
        // 屏障引用直接返回参考位置
        if (widget instanceof BarrierReference) {
            return refPosition;
        }
        int count = deps.size();
        long val = refPosition;
        for (int i = 0; i < count; i++) {
            Attachable dependency = (Attachable) deps.get(i);
            if (dependency instanceof DependencyNode) {
                DependencyNode d = (DependencyNode) dependency;
                if (d.d == widget) continue;
                // 在依赖中，我们选择最大值（绝对）
                val = Math.max(val, maxBound(d, d.f + refPosition));
            }
        }
        DependencyNode targetRight = widget.h;
        DependencyNode targetLeft = widget.i;
        if (node == targetRight) { // 节点为 h 端时，加上尺寸后沿 i 端继续计算
            // Mirror of the minBound crossing: refPosition 100 and j() of 40 give 140. Both the
            // recursive result and 140 − i.f then compete for the maximum.
            long offset = refPosition + widget.j();
            val = Math.max(val, maxBound(targetLeft, offset));
            val = Math.max(val, offset - targetLeft.f);
        }
        return val;
    }
}
