// Stand-in: kotlin.Lazy under a made-up name.
package lang;

public interface StoreDirectory extends kotlin.Lazy<Object> {
}
