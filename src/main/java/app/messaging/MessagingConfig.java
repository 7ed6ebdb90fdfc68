/*
 * Holds a MessagingOptions, and loading the class builds an s7.c_2 from 27 and discards it.
 */
package app.messaging;

public final class MessagingConfig {

  public static final int DEFAULT_VALUE = 0;

  public final MessagingOptions options;

  public MessagingConfig(MessagingOptions options) {
    this.options = options;
  }

  static {
    new s7.c_2(27);
  }
}
