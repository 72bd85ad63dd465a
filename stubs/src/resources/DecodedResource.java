/* Stands in for Glide's Resource (Glide is not served here); only the type app/version/DelegatingHandler.java answers. */
package resources;

/** A decoded value ready for use. */
public interface DecodedResource {
    Object get();
}
