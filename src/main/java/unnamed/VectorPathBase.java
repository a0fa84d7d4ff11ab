package unnamed;

import androidx.core.graphics.PathParser;

public abstract class VectorPathBase {
    public PathParser.PathDataNode[] pathData = null;
    public int pathCount = 0;
    public String pathName;

    public VectorPathBase(VectorPathBase vectorPathBase) {
        this.pathName = vectorPathBase.pathName;
        // Takes a deep copy of the other path's data rather than sharing its array.
        this.pathData = PathParser.deepCopyNodes(vectorPathBase.pathData);
    }

    public PathParser.PathDataNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathParser.PathDataNode[] nodes) {
        // Copy values in place when the node structure matches, otherwise replace with a deep copy
        if (!PathParser.canMorph(this.pathData, nodes)) {
            this.pathData = PathParser.deepCopyNodes(nodes);
            return;
        }
        // Loop bounds come from the incoming array, which relies on canMorph having accepted the
        // pair. Existing node objects are kept, so references to them stay valid.
        PathParser.updateNodes(this.pathData, nodes);
    }

    public VectorPathBase() {}
}
