/*
 * Enumerates message event kinds, each returning its fixed int number from a().
 */
package app.messaging;

public enum MessageEvent implements s6.c_2 {
  
  UNKNOWN_EVENT(0),
  
  MESSAGE_DELIVERED(1),
  
  MESSAGE_OPEN(2);

  public final int number;

  private MessageEvent(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
