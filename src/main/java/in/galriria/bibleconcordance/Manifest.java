/*
 * Holds one string constant, the C2D_MESSAGE permission name, inside a nested permission class.
 */
package in.galriria.bibleconcordance;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="in.galriria.tamilbibleconcordance.permission.C2D_MESSAGE";
  }
}
