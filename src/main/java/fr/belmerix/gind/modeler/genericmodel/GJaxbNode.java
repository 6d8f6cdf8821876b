/*
 * Empty class for the project node passed from lookup to deduction.
 */
package fr.belmerix.gind.modeler.genericmodel;

public class GJaxbNode {
}
