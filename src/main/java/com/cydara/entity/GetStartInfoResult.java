/*
 * Holds a start-info response with index, image source, link and preview as public strings,
 * reachable directly or through the accessors. toString prints only these four fields and leaves
 * out the HttpResult part that most sibling results include.
 */
package com.cydara.entity;

public class GetStartInfoResult extends HttpResult {
    /**
     * Public fields can be assigned without the setters, so no check applies to any of the four
     * values.
     */
    public String Index;
    public String ImageSrc;
    public String Link;
    public String Preview;

    public String getImageSrc() {
        return ImageSrc;
    }

    public String getIndex() {
        return Index;
    }

    public String getLink() {
        return Link;
    }

    public String getPreview() {
        return Preview;
    }

    public void setImageSrc(String imageSrc) {
        ImageSrc = imageSrc;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setPreview(String preview) {
        Preview = preview;
    }

    @Override
    public String toString() {
        return "GetStartInfoResult{" +
                "Index='" + Index + '\'' +
                ", ImageSrc='" + ImageSrc + '\'' +
                ", Link='" + Link + '\'' +
                ", Preview='" + Preview + '\'' +
                '}';
    }
}
