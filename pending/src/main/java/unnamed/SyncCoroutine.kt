package unnamed

suspend fun as1.runForEach(action: qa0, params: id1) {
    vx.h(this, action, w8(), params, false, true)
}
