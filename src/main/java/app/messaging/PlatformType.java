/*
 * Enumerates platform kinds, each returning its fixed number from a().
 */
package app.messaging;

public enum PlatformType implements s6.c_2 {
  
  UNKNOWN_OS(0),
  
  ANDROID(1),
  
  IOS(2),
  
  WEB(3);

  public final int number;

  private PlatformType(int number) {
    this.number = number;
  }

  @Override
  public final int a() { return number; }
}
