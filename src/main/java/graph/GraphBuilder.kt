package graph

import app.filter.multipass.AspectCorrectionFilter
import app.filter.multipass.MultiPassFilter
import app.filter.multipass.SinglePassFilter
import image.geometry.Dimensions
import app.graph.ComputeNode
import app.graph.ResourceNode
import app.bitmap.source.ImageSource
import app.dravevel.task.FloatBufferValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.MatrixValue
import app.graph.GraphNode
import graphics.util.aspectVertices
import graphics.util.orthographicMatrix

/**
 * Builds a graph of nodes and the connections between them.
 */
class GraphBuilder() {

    /**
     * Map of all nodes in the graph.
     */
    @Suppress("PropertyName")
    val nodes = LinkedHashMap<UInt, GraphNode>()

    /**
     * Map of all connections between nodes, keyed by connection id.
     */
    @Suppress("PropertyName")
    val connections = LinkedHashMap<UInt, Edge>()

    /**
     * One counter supplies ids for nodes and connections alike, so a node and a connection never
     * share an id. The first id handed out is 1.
     */
    var nodeIdCounter = 0

    /**
     * Creates a [ProcessTask] for this graph and runs its processing step.
     *
     * @param inputScaleFactor Dimensions handed to the task.
     * @return [ProcessTask]
     */
    suspend fun build(inputScaleFactor: Dimensions) =
        Graph(inputScaleFactor, nodes, connections).also { it.prepare(null) }

    /**
     * Adds an [AspectCorrectionFilter] for the given input dimensions as a [ComputeNode].
     *
     * @param bTasks     [GLInputManager] of the filter.
     * @param m     Input dimensions.
     * @param t   Target dimensions.
     * @param S       Tag of the node.
     * @return Integer identifier of the created node.
     */
    fun addSourceNode(
        bTasks: GLInputManager,
        m: Dimensions,
        t: Dimensions,
        S: String
    ): Int {
        // The counter is pre-incremented, so the returned nodeIdCounter equals the id stored here.
        val id = (++nodeIdCounter).toUInt()
        val filter = AspectCorrectionFilter(m, bTasks, 1, true)

        filter.ready = true
        // Set before the vertices are computed, because that step reads the filter's target
        // dimensions and crop mode.
        filter.surfaceDims = t
        val vertices = aspectVertices(t, filter.aspectDims, filter.cropMode)
        // The orthographic matrix input is updated only for orthographic filters; otherwise this
        // method leaves it alone.
        if (filter.orthographic) {
            val modelMatrix = orthographicMatrix(t, vertices)
            filter.glInputManager.updateValue("orthographicMatrix", MatrixValue(modelMatrix))
        }
        // update input variables.
        val position = filter.positionBuffer.apply {
            // Rewind to 0 after writing, so the buffer is read from its first vertex.
            put(vertices).position(0)
        }
        filter.glInputManager.updateValue("position", FloatBufferValue(position))

        nodes.put(id, ComputeNode(filter, S))
        return nodeIdCounter
    }

    /**
     * Adds a [ResourceNode] for the given image source.
     *
     * @param source Image source of the node.
     * @param tag Tag of the node.
     * @return Integer identifier of the created node.
     */
    fun addOutputNode(source: ImageSource, tag: String): Int {
        val id = (++nodeIdCounter).toUInt()
        nodes.put(id, ResourceNode(source, tag))

        return nodeIdCounter
    }

    /**
     * Adds a [SinglePassFilter] as a [ComputeNode].
     *
     * @param bTasks [GLInputManager] of the filter.
     * @return Integer identifier of the created node.
     */
    fun addEffectNode(bTasks: GLInputManager, tag: String, _1d: Boolean): Int {
        val id = (++nodeIdCounter).toUInt()
        val filter = SinglePassFilter(bTasks, _1d)
        nodes.put(id, ComputeNode(filter, tag))

        return nodeIdCounter
    }

    /**
     * Adds a [MultiPassFilter] made of the given nodes as a [ComputeNode].
     *
     * @param nodes Nodes that belong to this multipass filter.
     * @return Integer identifier of the created node.
     */
    fun addGroupNode(
        tag: String,
        nodes: ArrayList<GLInputManager>
    ): Int {
        val id = (++nodeIdCounter).toUInt()
        val filter = MultiPassFilter(nodes)
        // The parameter shadows the property, so the node map has to be reached through this.
        this.nodes.put(id, ComputeNode(filter, tag))
        return nodeIdCounter
    }

    /**
     * Adds a connection from node *from* to node *to* at input *index*.
     * @param from First node id.
     * @param to Second node id.
     * @param index Input index of the connection.
     * @return Integer identifier of the created connection.
     * @throws Exception STAY_IN_LIMITS if both ids are equal, INVALID_NODE_ID if a node does not exist.
     */
    fun connect(
        from: Int,
        to: Int,
        index: Int,
        shouldExport: Boolean
    ): Int {
        // Self-loops are rejected before the existence check, so from == to fails with
        // STAY_IN_LIMITS even for an unknown id.
        if (from == to) throw Exception("STAY_IN_LIMITS")

        val id1 = from.toUInt()
        val id2 = to.toUInt()

        if (!nodes.contains(id1) || !nodes.contains(id2)) throw Exception("INVALID_NODE_ID")

        val id = (++nodeIdCounter).toUInt()
        // The edge keeps the raw Int node ids, while the connection gets its own id from the
        // shared counter.
        connections[id] = Edge(from, to, index, shouldExport)
        return nodeIdCounter
    }
}
