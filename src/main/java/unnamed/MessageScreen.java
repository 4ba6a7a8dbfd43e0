package unnamed;

public class MessageScreen extends ug
{
    public MessageScreen(String s, String s1, Object aobj[])
    {
        abn stringtranslate = abn.a();
        title = stringtranslate.b(s);
        if(aobj != null)
        {
            // Format arguments are applied only when given; otherwise the key is looked up alone.
            message = stringtranslate.a(s1, aobj);
        } else
        {
            message = stringtranslate.b(s1);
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
        // Button id 0 is the one the click handler below acts on.
        s.add(new zr(0, q / 2 - 100, r / 4 + 120 + 12, stringtranslate.b("gui.toMenu")));
    }

    protected void a(zr abutton)
    {
        if(abutton.f == 0)
        {
            p.a(new wc());
        }
    }

    @Override
    public void a(int i, int j, float f)
    {
        k();
        a(u, title, q / 2, r / 2 - 50, 0xffffff);
        // Each newline-separated line is drawn 10 lower, starting 10 above center: with r = 200,
        // lines sit at 90, 100, 110.
        String as[] = message.split("\n");
        for(int y = 0; y < as.length; y++)
        {
            a(u, as[y], q / 2, r / 2 - 10 + y * 10, 0xffffff);
        }

        super.a(i, j, f);
    }

    private String title;
    private String message;
}
