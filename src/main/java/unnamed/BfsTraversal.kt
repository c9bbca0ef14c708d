package unnamed

// Queues root, then collects each of its children
suspend fun bfsTraversal(scope: ohd, root: Node, provider: NodeLister, includeRoot: Boolean) {
    val queue = MutableListLike()
    queue.addLast(root)

    val nodes = provider.list(root)

    // Every child goes through resolveSymlinks with the same queue and currentlyInBfs false.
    nodes.forEach { node ->
        ContentUtils.resolveSymlinks(scope, provider, queue, node, includeRoot = includeRoot, currentlyInBfs = false)
    }
}
