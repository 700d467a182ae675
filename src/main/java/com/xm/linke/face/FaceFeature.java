/*
 * Gives a fixed text form of a face record: each numeric field prints as zero and faceRect as
 * null, while the three arrays pass null to Arrays.toString, which yields "null".
 */
package com.xm.linke.face;

import java.util.Arrays;

public class FaceFeature {

    @Override
    public String toString() {
        // The casts pick the Object[] and float[] overloads, since a bare null would make the call
        // ambiguous.
        return "FaceFeature{" +
                "detectResult=0" +
                ", pointCount=0" +
                ", yaw=0" +
                ", pitch=0" +
                ", roll=0" +
                ", eyeDist=0" +
                ", id=0" +
                ", score=0.0" +
                ", faceRect=null" +
                ", pointArray=" + Arrays.toString((Object[]) null) +
                ", pointOrganArray=" + Arrays.toString((Object[]) null) +
                ", featureId=" + Arrays.toString((float[]) null) +
                '}';
    }
}
