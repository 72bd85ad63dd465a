/*
 * Wraps an array of Node values under the field response, exposing it through a getter and basing
 * equality, hashing and text form on that array.
 */
package jp.co.norladex.elnolio.domain.repository;

import util.ArgsUtils;

import java.util.Arrays;

import x6.i;

public final class NodeData {

    private Node[] response;

    public final Node[] getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeData)) {
            return false;
        }
        NodeData nodeData = (NodeData) obj;
        return i.a(this.response, nodeData.response);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts a null array and returns 0, so unlike the single-value wrappers
        // this class can be hashed with response unset. An empty array hashes to 1.
        return Arrays.hashCode(this.response);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders an empty array as [] and a null one as null.
        return ArgsUtils.concat("NodeData(response=", Arrays.toString(this.response), ")");
    }

}
