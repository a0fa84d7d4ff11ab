package unnamed;

public abstract class VectorPathBase extends p72 {
    public nd1[] pathData = null;
    public int pathCount = 0;
    public String pathName;

    public VectorPathBase(VectorPathBase vectorPathBase) {
        this.pathName = vectorPathBase.pathName;
        // Takes a tf2.n copy of the other path's data rather than sharing its array.
        this.pathData = tf2.n(vectorPathBase.pathData);
    }

    public nd1[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(nd1[] pathDataNodeArr) {
        // Copy values in place when the node structure matches, otherwise replace with a deep copy
        if (!tf2.c(this.pathData, pathDataNodeArr)) {
            this.pathData = tf2.n(pathDataNodeArr);
            return;
        }
        nd1[] pathDataNodeArr2 = this.pathData;
        // Loop bounds come from the incoming array, which relies on tf2.c having accepted the
        // pair. Existing node objects are kept, so references to them stay valid.
        for (int i2 = 0; i2 < pathDataNodeArr.length; i2++) {
            pathDataNodeArr2[i2].a = pathDataNodeArr[i2].a;
            for (int i3 = 0; i3 < pathDataNodeArr[i2].b.length; i3++) {
                pathDataNodeArr2[i2].b[i3] = pathDataNodeArr[i2].b[i3];
            }
        }
    }

    public VectorPathBase() {}
}
