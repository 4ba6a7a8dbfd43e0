/*
 * Shows a translated title and message with a single button: the constructor resolves both strings
 * once, c() rebuilds the button list, and the draw method renders the text before calling the
 * superclass.
 */
package unnamed;

public class MessageScreen extends ug
{
    public MessageScreen(String titleKey, String messageKey, Object args[])
    {
        abn stringtranslate = abn.a();
        title = stringtranslate.b(titleKey);
        // With null args the message key is translated without formatting.
        if(args != null)
        {
            message = stringtranslate.a(messageKey, args);
        } else
        {
            message = stringtranslate.b(messageKey);
        }
    }

    public void a()
    {
    }

    protected void a(char c, int i)
    {
    }

    public void c()
    {
        abn stringtranslate = abn.a();
        s.clear();
        s.add(new zr(0, q / 2 - 100, r / 4 + 120 + 12, stringtranslate.b("gui.toMenu")));
    }

    protected void a(zr button)
    {
        if(button.f == 0)
        {
            p.a(new wc());
        }
    }

    @Override
    public void a(int i, int j, float f)
    {
        k();
        a(u, title, q / 2, r / 2 - 50, 0xffffff);
        String lines[] = message.split("\n");
        // Lines step down by 10, so index 2 sits at half of r plus 10.
        for(int line = 0; line < lines.length; line++)
        {
            a(u, lines[line], q / 2, r / 2 - 10 + line * 10, 0xffffff);
        }

        super.a(i, j, f);
    }

    private String title;
    private String message;
}
