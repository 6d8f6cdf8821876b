/*
 * Base for generators whose one abstract duty is to supply a deduction strategy.
 */
package fr.belmerix.gind.workflow;

public abstract class AbstractProcessGenerator {

	public abstract DeductionStrategy getDeductionStrategy();

}
