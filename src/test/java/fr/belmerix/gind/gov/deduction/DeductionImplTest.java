/*
 * Sends one deduction request naming the stub strategy and checks that it yields one report per
 * property, in input order, each prefixed with the knowledge space name.
 */
package fr.belmerix.gind.gov.deduction;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class DeductionImplTest {

	@Test
	public void deduceReportsEachProperty() throws Exception {
		DeductionImpl.main(null);
		GJaxbDeduce request = new GJaxbDeduce();
		request.setProcessGeneratorInstance(new fr.belmerix.gind.processgeneratorinstance.GJaxbProcessGeneratorInstance());
		// Binary name with $ for the nested Strategy class inside Stubs.
		request.getProcessGeneratorInstance().setClazz("fr.belmerix.gind.stubs.Stubs$Strategy");
		request.setCurrentCollaborationName("acme");
		request.setCurrentKnowledgeSpaceName("plant");
		request.setInputDeductionData(new GJaxbDeduce.InputDeductionData());
		request.getInputDeductionData().getProperty().addAll(List.of("speed", "cost"));
		// The strategy builds each report as knowledgeSpaceName + ": " + property, so "plant" with
		// "speed" gives "plant: speed".
		assertEquals(List.of("plant: speed", "plant: cost"), new DeductionService().getDeductionSOAPEndpoint().deduce(request).getDeductionReports().getDeductionReport());
	}

}
