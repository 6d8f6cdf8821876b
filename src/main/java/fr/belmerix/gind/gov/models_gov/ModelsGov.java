/*
 * Empty interface that types the models client held by deduction strategies.
 */
package fr.belmerix.gind.gov.models_gov;

public interface ModelsGov {
}
