/*
 * Enumerates message types, and a() returns each constant's fixed number, starting at 0 for
 * UNKNOWN.
 */
package app.messaging;

public enum MessageType implements s6.c_2 {
  
  UNKNOWN(0),
  
  DATA_MESSAGE(1),
  
  TOPIC(2),
  
  DISPLAY_NOTIFICATION(3);

  public final int number;

  private MessageType(int number) {
    this.number = number;
  }

  @Override
  public final int a() { return number; }
}
