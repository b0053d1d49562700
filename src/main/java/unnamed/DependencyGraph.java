/*
 * Keeps a directed graph as a map from each node to its list of outgoing edges, or null while it
 * has none, and orders the nodes by depth-first search. Nodes must be added with addNode before
 * addEdge may link them. Edge lists come from a small pool and return to it in clear.
 * topologicalSort reuses one result list and one in-progress set, so each call overwrites the list
 * returned by the previous call.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph {
    /**
     * Holds up to 10 spare edge lists, so clear followed by rebuilding the graph can reuse them.
     */
    public final Pool<ArrayList<Object>> pool = new SimplePool(10);
    public final SimpleArrayMap graph = new SimpleArrayMap();
    public final ArrayList sortedResult = new ArrayList();
    public final HashSet visited = new HashSet();

    /**
     * Both ends must already be nodes, or this throws IllegalArgumentException. The out-node's
     * list is created on its first edge, and a repeated edge is stored twice.
     */
    public final void addEdge(Object outNode, Object inNode) {
        if (this.graph.containsKey(outNode) && this.graph.containsKey(inNode)) {
            Object obj = this.graph.get(outNode);
            if (obj == null) {
                obj = obtainList();
                this.graph.put(outNode, obj);
            }
            ((ArrayList) obj).add(inNode);
            return;
        }
        throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
    }

    public final ArrayList<Object> obtainList() {
        ArrayList<Object> list = this.pool.acquire();
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Clears the list before pooling it, so a later obtainList hands it out empty.
     */
    public final void recycleList(ArrayList<Object> arrayList) {
        arrayList.clear();
        this.pool.release(arrayList);
    }

    public final void addNode(Object value) {
        if (this.graph.containsKey(value)) {
            return;
        }
        // A null value marks a node with no outgoing edges; a node already present keeps its
        // edges.
        this.graph.put(value, null);
    }

    public final void clear() {
        int size = this.graph.size();
        for (int i = 0; i < size; i++) {
            Object obj = this.graph.valueAt(i);
            if (obj != null) {
                recycleList((ArrayList) obj);
            }
        }
        this.graph.clear();
    }

    public final boolean containsNode(Object value) {
        return this.graph.containsKey(value);
    }

    public final List<Object> getEdges(Object node) {
        return (List) this.graph.get(node);
    }

    /**
     * Scans every edge list and collects the keys whose list contains node. Returns null, not an
     * empty list, when no node points to it.
     */
    public final List<Object> getParents(Object node) {
        ArrayList arrayList;
        int size = this.graph.size();
        ArrayList arrayList2 = null;
        for (int i = 0; i < size; i++) {
            List edges = (List) this.graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (arrayList2 == null) {
                    arrayList = new ArrayList();
                } else {
                    arrayList = arrayList2;
                }
                arrayList.add(this.graph.keyAt(i));
                arrayList2 = arrayList;
            }
        }
        return arrayList2;
    }

    /**
     * Post-order visit: a node is appended only after every node it points to. With edges A to B
     * and B to C, the result reads C, B, A. Meeting a node that is still in processing means the
     * path has looped back, so this throws RuntimeException.
     */
    public final void visit(Object node, ArrayList sortedResult, HashSet processing) {
        if (sortedResult.contains(node)) {
            return;
        }
        if (!processing.contains(node)) {
            processing.add(node);
            ArrayList arrayList = (ArrayList) this.graph.get(node);
            if (arrayList != null) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    visit(arrayList.get(i), sortedResult, processing);
                }
            }
            processing.remove(node);
            sortedResult.add(node);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    /**
     * Every key is used as a start point; visit skips nodes already placed, so each node appears
     * exactly once.
     */
    public final ArrayList<Object> topologicalSort() {
        int size = this.graph.size();
        this.sortedResult.clear();
        this.visited.clear();
        for (int i = 0; i < size; i++) {
            visit(this.graph.keyAt(i), this.sortedResult, this.visited);
        }
        return this.sortedResult;
    }

    /**
     * True when some node lists obj as an edge target, that is, when obj has at least one parent.
     */
    public final boolean hasDependents(Object obj) {
        int size = this.graph.size();
        for (int i = 0; i < size; i++) {
            List edges = (List) this.graph.valueAt(i);
            if (edges != null && edges.contains(obj)) {
                return true;
            }
        }
        return false;
    }
}
