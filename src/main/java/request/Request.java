/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package request;

public interface Request {
}
