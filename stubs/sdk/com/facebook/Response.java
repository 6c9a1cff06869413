// Stand-in for Facebook SDK 3's Response: the reply to a Request stand-in; its graph object is null
// when the request had no signed-in user.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {

    private final GraphObject graphObject;

    Response(GraphObject graphObject) {
        this.graphObject = graphObject;
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }

    @Override
    public String toString() {
        return "Response{graphObject=" + (graphObject == null ? null : graphObject.getInnerJSONObject()) + "}";
    }
}
