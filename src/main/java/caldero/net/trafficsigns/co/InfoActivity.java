/*
 * Shows a fixed page of traffic-rule facts, written in Spanish HTML, in a WebView built in code
 * and placed inside the llWeb container. The action bar shows the important-information title with
 * up navigation enabled. A banner ad loads below only when the app preference allows ads.
 */
package caldero.net.trafficsigns.co;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import caldero.net.trafficsigns.co.utilities.AppPreferences;

public class InfoActivity extends Activity {
	
	LinearLayout llWeb;  
	WebView textDesc;
	AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		llWeb = (LinearLayout) findViewById(R.id.llWeb);

		ActionBar ab = getActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(getString(R.string.important_information));
		
		// Emptying the container first leaves the newly built WebView as its only child.
		llWeb.removeAllViews();
		// Created in code with the activity as its context rather than inflated from the layout.
		textDesc = new WebView(this);

		// The cache and history are cleared and a blank page is loaded, so the view holds no
		// earlier content before the page is injected.
		textDesc.clearCache(true);
		textDesc.clearHistory();
		textDesc.loadUrl("about:blank");
		// The page is a hard-coded string whose accented letters are written as HTML entities, so
		// the Java literal stays plain ASCII. The links it contains are absolute, so the null base
		// URL does not change where they point. The data is declared as text/html in utf-8.
		textDesc.loadDataWithBaseURL(null, "<p>Sabemos que conducir un veh&iacute;culo es una pr&aacute;ctica riesgosa que requiere un excelente estado f&iacute;sico, mental, alta concentraci&oacute;n, destreza y un conocimiento vasto de la legislaci&oacute;n de tr&aacute;nsito, por eso&nbsp;<strong>te contamos datos que debes conocer en torno a normas de Tr&aacute;nsito.</strong></p>"
				+"\n<p><strong>Sab&iacute;as qu&eacute;&hellip;</strong></p>"
				+"\n<ul>"
				+"\n<li><strong>Los menores pueden conducir en carretera:</strong>&nbsp;Seg&uacute;n&nbsp;la nueva normatividad en&nbsp;Colombia los menores de 18 a&ntilde;os pueden transitar por todo el&nbsp;territorio&nbsp;nacional,&nbsp;siempre que lo hagan en&nbsp;veh&iacute;culos&nbsp;particulares que es la&nbsp;categor&iacute;a&nbsp;que se les permite (B1).</li>"
				+"\n</ul>"
				+"\n<ul>"
				+"\n<li><strong>El giro a la derecha con el sem&aacute;foro en rojo est&aacute; permitido:</strong>&nbsp;el C&oacute;digo Nacional de Tr&aacute;nsito Terrestre en su&nbsp;<a href=\"http://www.colombia.com/noticias/codigotransito/t3c13.asp\">art&iacute;culo 118.</a>&nbsp;expresa&nbsp;<em>&ldquo;el giro a la derecha cuando la luz est&aacute; en rojo est&aacute; permitido, respetando la prelaci&oacute;n del peat&oacute;n. La prohibici&oacute;n de este giro se indicar&aacute; con se&ntilde;alizaci&oacute;n especial. Las autoridades de tr&aacute;nsito, en su jurisdicci&oacute;n, podr&aacute;n autorizarlo</em><em>&rdquo;</em><em>.</em></li>"
				+"\n<li>A partir del<strong>&nbsp;segundo grado de alcoholemia&nbsp;</strong>adem&aacute;s de la multa econ&oacute;mica&nbsp;<strong>te pueden quitar la licencia de conducci&oacute;n desde 2 a&ntilde;os hasta la suspensi&oacute;n definitiva.&nbsp;</strong>As&iacute; lo indica el&nbsp;<a href=\"http://www.colombia.com/noticias/codigotransito/t4c8.asp\">art&iacute;culo 152</a>&nbsp;del C&oacute;digo Nacional de Tr&aacute;nsito.</li>"
				+"\n<li><strong>Puedes oscurecer completamente los vidrios de tu veh&iacute;culo</strong>, mientras cuentes con el permiso de la autoridad local de tr&aacute;nsito, seg&uacute;n lo que indica la&nbsp;<a href=\"http://www.alcaldiabogota.gov.co/sisjur/normas/Norma1.jsp?i=8678\">resoluci&oacute;n 3777 de 2003.</a></li>"
				+"\n<li><strong>La velocidad m&aacute;xima permitida en Colombia es 80 km/hr&nbsp;</strong>y en zona urbana la velocidad permitida es de 60 km/hr o menos seg&uacute;n cada</li>"
				+"\n<li>Si olvidaste tu licencia&nbsp;<strong>tienes 45 minutos para que te la lleven</strong>&nbsp;y evitar que tu veh&iacute;culo sea inmovilizado, en este caso no podr&aacute;s evitar la multa por conducir sin portar el permiso de conducci&oacute;n.</li>"
				+"\n</ul>"
				+"\n<p>Si quieres conocer m&aacute;s detalle sobre normas de Tr&aacute;nsito en nuestros cursos de conducci&oacute;n encontrar&aacute;s una completa gu&iacute;a y formaci&oacute;n al respecto, adem&aacute;s te ayudamos a obtener tu pase para moto o carro.</p>"
				+"\n<p>En nuestros cursos de conducci&oacute;n y en nuestros espacios virtuales estamos comprometidos para que seas un&nbsp;<strong>#ConductorEjemplar</strong>&nbsp;por eso si conoces m&aacute;s datos relevantes sobre la legislaci&oacute;n de Tr&aacute;nsito comenta y comparte este contenido.</p>", "text/html","utf-8", null);
		
		// Added to the container only after its content has been set.
		llWeb.addView(textDesc);
		showAds();
	}
	
	private void showAds() {
		// The banner request is made only when the preference reports ads enabled; otherwise no
		// request is sent.
		if(AppPreferences.getInstance(this).getAdv()){
			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	}
}
