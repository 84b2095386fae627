package graph

import app.filter.multipass.AspectCorrectionFilter
import app.filter3.GlFilterData
import app.dravevel.task.GLInputManager
import app.dravevel.task.defaultShaderInputs
import app.graph.ComputeNode
import app.graph.GraphNode
import app.inference.SuspendingProcessor
import image.geometry.Dimensions
import java.nio.FloatBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.sync.Mutex

class Graph(val baseDims: Dimensions, vertices: LinkedHashMap<UInt, GraphNode>, edges: LinkedHashMap<UInt, Edge>): SuspendingProcessor {
    companion object {}

    val vertices: Map<UInt, GraphNode> = vertices
    val edges: Map<UInt, Edge> = edges

    private val mutex = Mutex()
    var inSampledRendering = false
    private val adjacencyMap = ConcurrentHashMap<UInt, MutableList<UInt>>()

    private val topologicalOrder = ConcurrentLinkedQueue<UInt>()
    val finalAspectCorrection = ComputeNode(
        AspectCorrectionFilter(
            baseDims,
            GLInputManager(
                GlFilterData(
                    "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                    "\n            varying highp vec2 textureCoordinate;\n            uniform sampler2D inputImageTexture;\n            uniform sampler2D inputImageTexture2;\n            \n            void main()\n            {\n                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n            } \n            ",
                    defaultShaderInputs()
                )
            ),
            2,
            false
        ),
        "Final Aspect Correction"
    )
    var correctOutputAspect = true
        private set

    override suspend fun execute(aspectCorrection: Boolean) {
        mutex.lock()
        try {
            this.correctOutputAspect = aspectCorrection
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun onRender(renderTime: Int): Int {
        mutex.lock()
        try {
            var currentTexture = -1
            var hasChanges = false
            // The order guarantees that every source has rendered before its texture is handed to
            // a destination's port.
            for(nodeId in topologicalOrder) {
                val currentVertex = vertices[nodeId]!!
                currentVertex.enabled = inSampledRendering
                // The flag is overwritten per vertex and forwarded with that vertex's texture.
                hasChanges = currentVertex.isEnabled(inSampledRendering)
                currentTexture = currentVertex.onRender(renderTime)
                val neighbors = adjacencyMap[nodeId] ?: continue
                for (neighborEdgeId in neighbors) {
                    val currentEdge = edges[neighborEdgeId]!!
                    val destinationVertex = vertices[currentEdge.destination.toUInt()]!!
                    destinationVertex.setParam(currentEdge.connectionPort, currentTexture, hasChanges)
                }
            }
            // currentTexture is the last vertex in the order, or -1 when the order is empty.
            return if(!correctOutputAspect) currentTexture else {
                // The correction pass reads its input from port 0 and only samples that texture.
                finalAspectCorrection.setParam(0, currentTexture, hasChanges)
                return finalAspectCorrection.onRender(renderTime)
            }
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun prepare() {
        mutex.lock()
        try {
            for(node in vertices.values) node.onDestroy()
            finalAspectCorrection.onDestroy()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun prepare(lambda: ((Graph) -> Unit)?) {
        mutex.lock()
        try {
            // The lambda runs under the lock, and the kotlinx Mutex is not reentrant, so the
            // lambda must not call any locked method of this graph, or it will suspend forever.
            lambda?.invoke(this)
            // Adjacency must be rebuilt before validation and sorting, because both read
            // adjacencyMap rather than edges.
            rebuildAdjacency()
            validateSingleOutput()

            topologicallySort()
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun release() {
        mutex.lock()
        try {
            for(node in vertices.values) node.onDetach()
            finalAspectCorrection.onDetach()
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun processBuffers(vertex: FloatBuffer, texture: FloatBuffer) {
        for(node in vertices.values) node.onAttached(vertex, texture)
        finalAspectCorrection.onAttached(vertex, texture)
        // Buffers can change sizes, so every node is reset to baseDims afterwards.
        setOutputSize(baseDims)
    }

    override suspend fun processInput(dimensions: Dimensions) {
        for(node in vertices.values) node.onSurfaceChanged(dimensions)
        finalAspectCorrection.onSurfaceChanged(dimensions)
    }

    /**
     * getOrPut inserts an empty list for an unseen id, so lookups here leave an entry in
     * adjacencyMap.
     */
    fun getNeighbors(id: Int) = adjacencyMap.getOrPut(id.toUInt()) { mutableListOf() }
    fun getNode(id: Int) = vertices[id.toUInt()]

    fun rebuildAdjacency() {
        adjacencyMap.clear()
        edges.forEach {
            val (edgeId, edge) = it
            // Only active edges are linked, keyed by source vertex and listing edge ids, so
            // inactive edges add no in-degree in the sort.
            if(edge.active) getNeighbors(edge.source).add(edgeId)
        }
    }

    suspend fun setInSampledRendering(enable: Boolean) {
        mutex.lock()
        try {
            this.inSampledRendering = enable
        } finally {
            mutex.unlock()
        }
    }

    suspend fun setOutputSize(size: Dimensions) {
        for(node in vertices.values) node.onOutputSizeChanged(size)
        finalAspectCorrection.onOutputSizeChanged(size)
    }

    /**
     * An unknown id is ignored. Adjacency and order are not rebuilt here, so rendering follows the
     * change only after prepare(lambda) runs again.
     */
    fun setEdgeEnabled(id: Int, enable: Boolean) {
        val destVertex = edges[id.toUInt()] ?: return
        destVertex.active = enable
        vertices[destVertex.destination.toUInt()]?.updateStates(true, true)
    }

    fun setEdgesEnabled(ids: ArrayList<UInt>, enable: Boolean) {
        ids.forEach{ setEdgeEnabled(it.toInt(), enable) }
    }

    /**
     * Kahn's algorithm. For edges A->B, A->C and B->C the in-degrees are A=0, B=1, C=2, and the
     * order is A, B, C.
     */
    fun topologicallySort() {
        topologicalOrder.clear()
        // Step 1: Compute in-degrees for each node
        val inDegree = mutableMapOf<UInt, Int>().apply {
            for (node in vertices.keys) put(node, 0)
        }

        // Step 2: Populate in-degrees from adjacency map
        for (neighbors in adjacencyMap.values) {
            for (edgeId in neighbors) {
                val edge = edges[edgeId]!!
                val to = edge.destination.toUInt()
                inDegree[to] = inDegree.getOrPut(to) { 0 } + 1
            }
        }

        // Step 3: Initialize the queue with nodes having zero in-degree
        val queue = mutableListOf<UInt>().apply {
            for ((node, degree) in inDegree) {
                if (degree == 0) add(node)
            }
        }

        // Step 4: Perform topological sorting
        while (queue.isNotEmpty()) {
            // FIFO removal keeps roots in the insertion order of inDegree, which follows vertices.
            val currentNode = queue.removeAt(0)
            topologicalOrder.add(currentNode)
            for(edgeId in getNeighbors(currentNode.toInt())) {
                val edge = edges[edgeId]!!
                val neighbor = edge.destination.toUInt()
                inDegree[neighbor] = inDegree[neighbor]!! - 1
                if (inDegree[neighbor] == 0) {
                    queue.add(neighbor)
                }
            }
        }

        // Step 5: Check for cycles
        if (vertices.size != topologicalOrder.size) {
            topologicalOrder.clear()
            throw Exception("CYCLE_IN_GRAPH")
        }
    }

    fun validateSingleOutput() {
        val terminalNodes = mutableMapOf<UInt, GraphNode>().apply {
            vertices.forEach{ entry ->
                val (id, node) = entry
                if(getNeighbors(id.toInt()).size == 0) put(id, node)
            }
        }
        val outputNodes = mutableMapOf<UInt, GraphNode>().apply {
            terminalNodes.forEach{ entry ->
                val (id, node) = entry
                val activeEdges = ArrayList<Boolean>()
                edges.forEach { edge ->
                    val edgeId = edge.key.toInt()
                    if(!edge.value.active) activeEdges.add(edgeId == id.toInt())
                }
                if(activeEdges.isEmpty()) put(id, node)
            }
        }
        // Zero outputs pass. Only more than one is rejected.
        if(outputNodes.size > 1) throw Exception("MULTIPLE_OUTPUT_NODES_IN_GRAPH")
    }
}
