/*
 * Wraps a store product's id string, fixed at construction.
 */
package purchases;

/**
 * A product of the store, known by its id.
 */
public class Product {
  public final String id;

  public Product(String id) {
    this.id = id;
  }
}
