/*
 * Stand-in for an internal class of the GroMore mediation SDK, which no registry serves; named only
 * as a type.
 */
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do;

public class f_2 {
}
